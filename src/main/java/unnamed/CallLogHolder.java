/*
 * Holds one call log entry's number, type, date and duration, set once by the package-private
 * constructor.
 */
package unnamed;

public final class CallLogHolder
{
    CallLogHolder(String number, String type, String date, Integer duration)
    {
        this.number = number;
        this.type = type;
        this.date = date;
        this.duration = duration;
    }

    @Override
    public final String toString()
    {
        return
        (new StringBuilder("CallLogHolder{")).
        append("_number='").append(number).append('\'').
        append(", _type='").append(type).append('\'').
        append(", _date='").append(date).append('\'').
        append(", _duration=").append(duration).
        append('}').toString();
    }

    private String number;
    private String type;
    private String date;
    private Integer duration;
}
