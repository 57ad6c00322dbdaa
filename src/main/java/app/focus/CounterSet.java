/*
 * Holds three public int counters; nothing here updates or checks them.
 */
package app.focus;

public final class CounterSet {

  public int totalCount;

  public int activeCount;

  public int pendingCount;
}
