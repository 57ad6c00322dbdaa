// Stand-in for androidx.activity's EdgeToEdgeApi30, the edge-to-edge setup for API 30: EdgeToEdgeApi21 does the work, checking the API level itself.
package androidx.activity;

public class EdgeToEdgeApi30 extends EdgeToEdgeApi21 {}
