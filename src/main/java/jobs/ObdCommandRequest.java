/*
 * Pairs an obd-java-api command with an id and a state code; every new request starts in state 1.
 */
package jobs;

import com.github.pires.obd.commands.ObdCommand;

/**
 * One OBD command queued for the service. State: 1 new, 2 running, 4 execution error, 5 broken
 * pipe, 6 queue error, 7 not supported.
 */
public class ObdCommandRequest {
    public long id;
    public int state;
    public final ObdCommand command;

    public ObdCommandRequest(ObdCommand command) {
        this.command = command;
        this.state = 1;
    }
}
