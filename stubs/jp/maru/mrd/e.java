// Stand-in for the icon-ad SDK: the listener that gets the ads for its slots.
package jp.maru.mrd;

public interface e {
    /** An ad arrived for the slot with that tag. */
    void a(Object tag, d ad);

    void e();

    void f();
}
