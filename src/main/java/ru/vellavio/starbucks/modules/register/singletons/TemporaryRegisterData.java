/*
 * Holds the profile fields entered during registration in static fields behind a lazily created
 * instance. Because the fields are static, every instance sees the same values. Each setter
 * ignores the literal text "null" and keeps the previous value, while a real null clears the
 * field.
 */
package ru.vellavio.starbucks.modules.register.singletons;

public class TemporaryRegisterData
{
	/**
	 * Public and non-final, so other code can replace it; a new instance still sees the static
	 * values already stored.
	 */
	public static TemporaryRegisterData instance;
	private static String firstName, lastName, middleName;
	private static String email, birdthdate;

	public static TemporaryRegisterData getInstance()
	{
		// Not synchronised, so two threads calling first at the same time can each create an
		// instance.
		if (instance == null)
			instance = new TemporaryRegisterData();
		return instance;
	}

	public String getFirstname()
	{
		return firstName;
	}

	public void setFirstname(String firstname)
	{
		// For example, setFirstname("null") leaves firstName unchanged, while setFirstname(null)
		// sets it to null.
		if (firstname != null && firstname.equals("null")) return;
		TemporaryRegisterData.firstName = firstname;
	}

	public String getLastname()
	{
		return lastName;
	}

	public void setLastname(String lastname)
	{
		if (lastname != null && lastname.equals("null")) return;
		TemporaryRegisterData.lastName = lastname;
	}

	public String getMiddlename()
	{
		return middleName;
	}

	public void setMiddlename(String middlename)
	{
		if (middlename != null && middlename.equals("null")) return;
		TemporaryRegisterData.middleName = middlename;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		if (email != null && email.equals("null")) return;
		TemporaryRegisterData.email = email;
	}

	public String getBirdthdate()
	{
		return birdthdate;
	}

	public void setBirdthdate(String birdthdate)
	{
		if (birdthdate != null && birdthdate.equals("null")) return;
		TemporaryRegisterData.birdthdate = birdthdate;
	}

	private TemporaryRegisterData()
	{
	}

}
