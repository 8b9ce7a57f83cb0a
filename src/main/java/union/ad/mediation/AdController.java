/*
 * Lifecycle the game drives on each ad: load, show, destroy.
 */
package union.ad.mediation;

public interface AdController {
    void load();

    void show();

    void destroy();
}
