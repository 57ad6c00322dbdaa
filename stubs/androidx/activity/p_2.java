// Stand-in for androidx.activity's edge-to-edge setup for API 26: o_2 does the work, checking the API level itself.
package androidx.activity;

public class p_2 extends o_2 {}
