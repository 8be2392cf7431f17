/*
 * Plain data holder for a card type; two fields are typed Object and accept any value.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

public class CardTypeViewModel {
	public String id;
	public String name;
	public String groupType;
	public String cardTypeImageURL;
	public Boolean isVirtual;
	public Object externalid;
	public Object obsolescencePeriod;
	public String appId;
}
