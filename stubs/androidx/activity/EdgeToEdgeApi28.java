// Stand-in for androidx.activity's EdgeToEdgeApi28, the edge-to-edge setup for API 28: EdgeToEdgeApi21 does the work, checking the API level itself.
package androidx.activity;

public class EdgeToEdgeApi28 extends EdgeToEdgeApi21 {}
