/*
 * Declares what a field persister supplies to ORMLite: its SQL type, parsing of default strings,
 * conversion of result values and SqlArgument values into Java objects or SQL arguments, and
 * whether the type is a stream.
 */
package unnamed;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;

public interface SqlPersister {
  public abstract SqlType getSqlType();
  public abstract Object parseDefaultString(FieldType paramFieldType, String paramString);
  public abstract Object resultStringToJava(FieldType paramFieldType, String paramString, int paramInt);
  public abstract Object javaToSqlArg(FieldType paramFieldType, Object paramObject);
  public abstract Object resultToJava(FieldType paramFieldType, com.j256.ormlite.support.DatabaseResults paramSqlArgument, int paramInt);
  public abstract Object resultToSqlArg(FieldType paramFieldType, com.j256.ormlite.support.DatabaseResults paramSqlArgument, int paramInt);
  public abstract boolean isStreamType();
}
