package isus;

/**
 * STAND-IN (update service): the agent's list of messages; the stand-in's list is empty.
 */
public class IMessages {
    public int getlength() {
        return 0;
    }
    
    public IMessage item(int theIndex) {
        throw new IndexOutOfBoundsException("No message " + theIndex);
    }
}
