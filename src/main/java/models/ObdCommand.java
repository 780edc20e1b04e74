/*
 * Holds one displayed OBD reading as two strings, a name and its latest value. It is a separate
 * class from the obd-java-api ObdCommand.
 */
package models;

/**
 * One row of the OBD value list: a display name and its latest value.
 */
public class ObdCommand {
    private String commandName;
    private String commandValue;

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandValue() {
        return commandValue;
    }

    public void setCommandValue(String commandValue) {
        this.commandValue = commandValue;
    }
}
