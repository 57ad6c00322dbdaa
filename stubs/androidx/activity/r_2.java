// Stand-in for androidx.activity's edge-to-edge setup for API 29: o_2 does the work, checking the API level itself.
package androidx.activity;

public class r_2 extends o_2 {}
