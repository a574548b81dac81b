package unnamed;

import java.io.Serializable;

public interface PersistentDialogsAndSerial extends Serializable, PersistentDialogs {
}
