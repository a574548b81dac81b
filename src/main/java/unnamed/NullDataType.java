/*
 * Defines an ORMLite data type that matches no field and turns every value it is asked to parse
 * into null.
 */
package unnamed;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.types.BaseDataType;

import java.lang.reflect.Field;

/**
 * Tip de date gol: nu parseaza valori si nu accepta niciun camp.
 */
public class NullDataType extends BaseDataType 
{

    NullDataType() 
    {
        // Passes no SQL type and an empty class list, so the type is tied to no Java class.
        super(null, new Class[0]);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) 
    {
        return null;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, com.j256.ormlite.support.DatabaseResults results, int columnPos) 
    {
        return null;
    }

    @Override
    public boolean isValidForField(Field field) 
    {
        // Always false, so this type is never accepted for any field.
        return false;
    }

}
