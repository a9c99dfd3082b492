/*
 * A command named "GetFirmwareVersion". Its constructor passes the connection and the code 246 to
 * ba2.b. Its parsed response is the String from h(). FACTORY builds one command per connection.
 */
package unnamed;

@Deprecated
public class GetFirmwareVersionCommand extends ba2 implements bl5<String> {
   public static final ea2 FACTORY = connection -> new GetFirmwareVersionCommand(connection);

   public GetFirmwareVersionCommand(da2 connection) {
      super(connection);
      ba2.b(connection, 246);
   }

   @Override
   public String getCommandName() {
      return "GetFirmwareVersion";
   }

   @Override
   public String getParsedResponse() {
      return this.h();
   }
}
