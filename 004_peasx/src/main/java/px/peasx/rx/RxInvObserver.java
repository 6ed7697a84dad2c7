/*
 * Lazily builds one shared instance exposing three RxJava publish subjects, for unit lists, unit
 * code lists and inventory view lists, so producers and subscribers use the same streams.
 */
package px.peasx.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.peasx.models.inv.InvUnits;
import px.peasx.models.inv.ViewInventory;

public class RxInvObserver {
  private static RxInvObserver inventoryObserver;
  /**
   * A PublishSubject passes a subscriber only the lists emitted after it subscribed; earlier lists
   * are not replayed.
   */
  private static PublishSubject<ArrayList<InvUnits>> invUnits;
  private static PublishSubject<ArrayList<String>> unitCodes;
  private static PublishSubject<ArrayList<ViewInventory>> invList;

  private RxInvObserver() {


  }

  /**
   * The subjects are static and created only on the first call, so the instance getters return
   * null until get() has run once.
   */
  public static RxInvObserver get() {
    if (inventoryObserver == null) {
      inventoryObserver = new RxInvObserver();
      invUnits = PublishSubject.create();
      unitCodes = PublishSubject.create();
      invList = PublishSubject.create();
    }
    return inventoryObserver;
  }

  public PublishSubject<ArrayList<InvUnits>> getInvUnits() {
    return invUnits;
  }

  public PublishSubject<ArrayList<String>> getUnitCodes() {
    return unitCodes;
  }

  public PublishSubject<ArrayList<ViewInventory>> getInvList() {
    return invList;
  }

}
