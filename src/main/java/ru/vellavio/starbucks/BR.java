/*
 * Holds integer ids that the data-binding classes use to name bindable variables and properties.
 * setVariable compares an incoming id against a constant such as email (21) or phone (37), and
 * setters pass the same constant to notifyPropertyChanged. _all is 0, and every other id is a
 * distinct value from 1 to 45.
 */
package ru.vellavio.starbucks;

public class BR {
  /**
   * In androidx data binding, id 0 in a property-change callback means that every property
   * changed, so no named entry may take it.
   */
  public static final int _all = 0;

  /**
   * Names that differ only in letter case, such as RestoreCancelClicker and restoreCancelClicker,
   * get separate ids, so a caller must use the exact spelling that a binding's setVariable checks.
   */
  public static final int RestoreCancelClicker = 1;

  public static final int signInClicker = 2;

  public static final int SignInClicker = 3;

  public static final int JoinClicker = 4;

  public static final int couponItem = 5;

  public static final int rating = 6;

  public static final int autoreload = 7;

  public static final int messageItem = 8;

  public static final int main = 9;

  public static final int joinClicker = 10;

  public static final int login = 11;

  public static final int general = 12;

  public static final int ForgetPwdClicker = 13;

  public static final int SendClicker = 14;

  public static final int reload = 15;

  public static final int review = 16;

  public static final int newsItem = 17;

  public static final int sendClicker = 18;

  public static final int wt = 19;

  public static final int welcome = 20;

  public static final int email = 21;

  public static final int addcard = 22;

  public static final int settings = 23;

  public static final int item = 24;

  public static final int coupon = 25;

  public static final int restore = 26;

  public static final int restoreCancelClicker = 27;

  public static final int pay = 28;

  public static final int forgetPwdClicker = 29;

  public static final int filters = 30;

  public static final int store = 31;

  public static final int history = 32;

  public static final int home = 33;

  public static final int manage = 34;

  public static final int personaldata = 35;

  public static final int cancelClicker = 36;

  public static final int phone = 37;

  public static final int cheque = 38;

  public static final int isNews = 39;

  public static final int page = 40;

  public static final int CancelClicker = 41;

  public static final int user = 42;

  public static final int transaction = 43;

  public static final int card = 44;

  public static final int register = 45;
}
