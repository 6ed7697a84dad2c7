package preference.models;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * Publishes the preference list when it is saved or first loaded; the menus subscribe to rebuild.
 * The first subscriber reloads Preference's values, so they are fresh when the others run.
 */
public class PrefObserver {

    private static PrefObserver observer;
    private static PublishSubject<ArrayList<Preference>> pub;

    private PrefObserver() {
    }

    public static PrefObserver get() {
        // The subject is created on the first call. The reload subscriber is added before any
        // caller can subscribe, so it runs first on every publish.
        if (observer == null) {
            observer = new PrefObserver();
            pub = PublishSubject.create();
            pub.subscribe(list -> Preference.loadAll());
        }
        return observer;
    }

    public PublishSubject<ArrayList<Preference>> getPub() {
        return pub;
    }
}
