// Stand-in for androidx.activity's EdgeToEdgeApi29, the edge-to-edge setup for API 29: EdgeToEdgeApi21 does the work, checking the API level itself.
package androidx.activity;

public class EdgeToEdgeApi29 extends EdgeToEdgeApi21 {}
