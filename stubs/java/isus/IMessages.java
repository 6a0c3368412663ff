package isus;

import java.util.List;

/**
 * STAND-IN (update service): the agent's list of messages.
 */
public class IMessages {
    private final List<IMessage> messages;
    
    IMessages(List<IMessage> theMessages) {
        messages = theMessages;
    }
    
    public int getlength() {
        return messages.size();
    }
    
    public IMessage item(int theIndex) {
        return messages.get(theIndex);
    }
}
