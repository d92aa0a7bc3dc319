package fr.lorlerex.suiviobsmer.entity;

import fr.lorlerex.suiviobsmer.SuiviObsmerException;

import java.util.Date;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Informations privées d'un bateau relative à une société, elle contient certaines informations personnelles du navire.
 * @see Boat
 * @see Company
 */
@SearchFields(  txtFields={BoatInfos.CONTACT_FIRST_NAME, BoatInfos.CONTACT_LAST_NAME, BoatInfos.CONTACT_EMAIL, BoatInfos.CONTACT_PHONE_NUMBER, BoatInfos.COMMENT},
                numFields=BoatInfos.DUP )
public interface BoatInfos extends TopiaEntity {

    // Property names used by the search annotation and in queries; BoatAbstract.getComposite finds
    // rows by BOAT. Listed text fields are searched as text, dup as a number.
    String CONTACT_FIRST_NAME = "contactFirstName";
	String CONTACT_LAST_NAME = "contactLastName";
	String CONTACT_EMAIL = "contactEmail";
	String CONTACT_PHONE_NUMBER = "contactPhoneNumber";
    String DUP = "dup";
	String COMMENT = "comment";
	String COMPANY = "company";
	String BOAT = "boat";

	/**
	 * Prénom de la personne
	 */
	void setContactFirstName(String value);

	String getContactFirstName();

	/**
	 * Nom de famille de la personne
	 */
	void setContactLastName(String value);

	String getContactLastName();

	void setContactEmail(String value);

	String getContactEmail();

	void setContactPhoneNumber(String value);

	String getContactPhoneNumber();

	// Boxed Integer, so dup may be null, unlike the int fields of Boat.
	void setDup(Integer value);

	Integer getDup();

	void setComment(String value);

	String getComment();

	void setCompany(Company value);

	Company getCompany();

	// BoatAbstract sets this back-reference on add and clears it on remove or clear.
	void setBoat(Boat value);

	Boat getBoat();

	/**
	 * Indique combien sont embarqués par rapport à la date passée en paramètre
	 * @param referenceDate date de référence
	 * @return nombre d'embarquement
	 */
	int getNbBoarding(Date referenceDate) throws SuiviObsmerException;

	/**
	 * Indique combien sont embarqués pour la société, par rapport à la date passée en paramètre
	 * @param referenceDate date de référence
	 * @return nombre d'embarquement
	 */
	int getNbBoardingForCompany(Date referenceDate) throws SuiviObsmerException;
}
