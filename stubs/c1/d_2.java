// Stand-in for the Firebase (Play services tasks) completion listener, under the obfuscated name the game implements.
package c1;

public interface d_2 {
    /** The task is complete. */
    void c(i_2 task);
}
