package so.wwb.sportbox.iservice.merchant.task;

/**
 * A unit of work that a delayed schedule runs.
 */
public interface Job {

    void execute();
}
