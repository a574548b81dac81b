/*
 * Hands jasypt the same salt bytes, encoded with the platform default charset, whatever size is
 * asked for, and has them included in results.
 */
package unnamed;

import org.jasypt.salt.SaltGenerator;

/**
 * Generator of static password salt.
 */
public final class ConstantSaltGenerator implements SaltGenerator {
	
	private String salt;
	
	public ConstantSaltGenerator(String salt) {
		this.salt = salt;
	}
	
	public final byte[] generateSalt(final int sizeBytes) {
		return salt.getBytes();
	}
	
	public final boolean includePlainSaltInEncryptionResults() {
		return true;
	}
}
