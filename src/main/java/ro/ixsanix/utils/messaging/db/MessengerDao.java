/*
 * Reads and writes rows of the messaging table through one DbConnection. The constructor prepares
 * every statement once, and each method binds its parameters and runs the matching statement.
 * Channel arguments are matched as prefixes, and findByChannel returns only messages whose
 * datevalid is still in the future. Each call rebinds parameters on a shared statement, so calls
 * on one instance must not overlap.
 */
package ro.ixsanix.utils.messaging.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import unnamed.DbConnection;
import unnamed.PreparedStatementOwner;
import unnamed.Message;

public class MessengerDao implements PreparedStatementOwner
{
  private DbConnection connection;
  private PreparedStatement insertStatement;
  private PreparedStatement selectStatement;
  private PreparedStatement deleteByChannelStatement;
  private PreparedStatement deleteByIdStatement;
  public PreparedStatement deleteAllStatement;

  public MessengerDao(DbConnection connection)
  {
    this.connection = connection;
    buildPreparedStatements();
  }

  @Override
  public void buildPreparedStatements()
  {
    deleteAllStatement = connection.prepare("delete from messaging");
    deleteByChannelStatement = connection.prepare("delete from messaging where channel like ? ");
    deleteByIdStatement = connection.prepare("delete from messaging where id = ? ");
    insertStatement = connection.prepare("insert into messaging ( channel, text, datevalid ) values ( ?, ?, ? )");
    selectStatement = connection.prepare("select * from messaging where channel like ? and datevalid > ? ");
  }

  /**
   * dateValid is epoch milliseconds turned into a Timestamp; the id column is not set here.
   */
  public final void insert(String channel, String text, long dateValid)
      throws SQLException
  {
    insertStatement.setString(1, channel);
    insertStatement.setString(2, text);
    insertStatement.setTimestamp(3, new Timestamp(dateValid));
    insertStatement.execute();
  }

  public final Vector<Message> findByChannel(String channel)
      throws SQLException
  {
    Vector<Message> messages = new Vector<Message>();
    // Appending % makes LIKE match by prefix, so channel "news" matches "news", "news/a" and
    // "newsletter". Any % or _ already in channel also acts as a wildcard.
    selectStatement.setString(1, channel + "%");
    // Only rows whose datevalid is strictly after the current time are returned; expired rows stay
    // in the table.
    selectStatement.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
    ResultSet resultSet = selectStatement.executeQuery();

    while (resultSet.next())
    {
      // Only channel, id and text are copied; datevalid is not carried into the Message.
      Message message = new Message();
      message.channel = resultSet.getString("channel");
      message.id = resultSet.getInt("id");
      message.text = resultSet.getString("text");
      messages.add(message);
    }
    resultSet.close();
    return messages;
  }

  public final void deleteByChannel(String channel)
      throws SQLException
  {
    // Uses the same prefix rule as findByChannel but ignores datevalid, so valid and expired rows
    // are both deleted.
    deleteByChannelStatement.setString(1, channel + "%");
    deleteByChannelStatement.execute();
  }

  public final void deleteById(int id)
      throws SQLException
  {
    deleteByIdStatement.setInt(1, id);
    deleteByIdStatement.execute();
  }
}
