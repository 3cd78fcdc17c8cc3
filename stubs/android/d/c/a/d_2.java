/* Stand-in for XXPermissions (not served by any registry): the grant state and the request are Android's own. */
package d.c.a;

import java.util.List;

/** The answer to a permission request. */
public interface d_2 {
    /** Some were refused; never is true when Android will not ask again. */
    void a(List<String> denied, boolean never);

    /** Some were granted; all is true when every one asked for was. */
    void b(List<String> granted, boolean all);
}
