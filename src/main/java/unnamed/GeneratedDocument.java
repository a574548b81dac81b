/*
 * A document of a patient (table patient_documents): date, type (analysis bulletin, analyses
 * list, attached document), title and the file's content (an OpenDocument text).
 */
package unnamed;

import java.sql.Timestamp;

public final class GeneratedDocument
{
	public int id;
	public Timestamp date;
	public String documentType;
	public String title;
	public byte[] content;
}
