package c.d.b.a.a;

/**
 * Stand-in for the ad service's ad listener base (obfuscated as c.d.b.a.a.c_2). With no ad
 * network, none of its callbacks is ever called.
 */
public class c_2 {
    public void b() {
    }

    public void g() {
    }

    public void h() {
    }
}
