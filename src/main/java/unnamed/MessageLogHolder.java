/*
 * Holds one message log entry: own number, body, the other party's number and date, all strings
 * fixed at construction.
 */
package unnamed;

public final class MessageLogHolder
{
    MessageLogHolder(String ownNumber, String body, String personNumber, String date)
    {
        this.ownNumber = ownNumber;
        this.body = body;
        this.personNumber = personNumber;
        this.date = date;
    }

    @Override
    public final String toString()
    {
        return
        (new StringBuilder("MessageLogHolder{")).
        append("_own_number='").append(ownNumber).append('\'').
        append(", _body='").append(body).append('\'').
        append(", _person_number='").append(personNumber).append('\'').
        append(", _date='").append(date).append('\'').
        append('}').toString();
    }

    private String ownNumber;
    private String body;
    private String personNumber;
    private String date;
}
