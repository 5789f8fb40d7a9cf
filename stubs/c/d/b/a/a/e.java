package c.d.b.a.a;

/**
 * Stand-in for the ad service's ad request (obfuscated as c.d.b.a.a.e) and its builders.
 */
public class e {

    /** Request builder. */
    public static class a {
        public e a() {
            return new e();
        }
    }

    /** Second name of the request builder. */
    public static class a_2 extends a {
    }
}
