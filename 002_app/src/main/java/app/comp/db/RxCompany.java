/*
 * Lazily created singleton holding one shared PublishSubject of Company, so code can push company
 * changes and subscribe to them.
 */
package app.comp.db;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxCompany {

  private static PublishSubject<Company> company;
  private static RxCompany observer;

  private RxCompany() {

  }

  public static RxCompany get() {

    if (observer == null) {
      observer = new RxCompany();
      company = PublishSubject.create();
    }

    return observer;
  }

  public PublishSubject<Company> getCompany() {
    return company;
  }

}
