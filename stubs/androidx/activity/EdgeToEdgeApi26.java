// Stand-in for androidx.activity's EdgeToEdgeApi26, the edge-to-edge setup for API 26: EdgeToEdgeApi21 does the work, checking the API level itself.
package androidx.activity;

public class EdgeToEdgeApi26 extends EdgeToEdgeApi21 {}
