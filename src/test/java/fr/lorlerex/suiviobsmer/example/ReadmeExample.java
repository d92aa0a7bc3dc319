/*
 * Standalone program that builds a small data set in one transaction and prints what the finders
 * and contact rules return for it. It stores a company, a ship owner, an active boat and an
 * inactive boat, each linked to the company through its own BoatInfos. It also stores a sample row
 * of that company with one BOARDING_DONE contact, dated now, for the active boat. After the commit
 * it prints the boat found by name and the names of the boats found by company, and for each boat
 * it prints canCreateContact and the boarding count up to now.
 */
package fr.lorlerex.suiviobsmer.example;

import fr.lorlerex.suiviobsmer.SuiviObsmerContext;
import fr.lorlerex.suiviobsmer.bean.ContactState;
import fr.lorlerex.suiviobsmer.entity.Boat;
import fr.lorlerex.suiviobsmer.entity.BoatDAO;
import fr.lorlerex.suiviobsmer.entity.BoatImpl;
import fr.lorlerex.suiviobsmer.entity.BoatInfos;
import fr.lorlerex.suiviobsmer.entity.BoatInfosImpl;
import fr.lorlerex.suiviobsmer.entity.Company;
import fr.lorlerex.suiviobsmer.entity.CompanyImpl;
import fr.lorlerex.suiviobsmer.entity.Contact;
import fr.lorlerex.suiviobsmer.entity.ContactImpl;
import fr.lorlerex.suiviobsmer.entity.SampleRow;
import fr.lorlerex.suiviobsmer.entity.SampleRowImpl;
import fr.lorlerex.suiviobsmer.entity.ShipOwner;
import fr.lorlerex.suiviobsmer.entity.ShipOwnerImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.TreeSet;

import org.nuiton.topia.framework.TopiaContextImplementor;

/**
 * The README's example: the library used as a service of the application would use it.
 */
public class ReadmeExample {

    public static void main(String[] args) throws Exception {
        TopiaContextImplementor transaction =
                (TopiaContextImplementor) SuiviObsmerContext.getTopiaRootContext().beginTransaction();
        Company company = transaction.getDAO(Company.class).create(new CompanyImpl());
        company.setName("Armement Breton");
        ShipOwner owner = transaction.getDAO(ShipOwner.class).create(new ShipOwnerImpl());
        BoatDAO boatDAO = (BoatDAO) transaction.getDAO(Boat.class);
        Boat active = boatDAO.create(new BoatImpl());
        active.setName("Korrigan");
        active.setActive(true);
        Boat inactive = boatDAO.create(new BoatImpl());
        inactive.setName("Morgane");
        for (Boat boat : Arrays.asList(active, inactive)) {
            boat.setShipOwner(owner);
            BoatInfos infos = transaction.getDAO(BoatInfos.class).create(new BoatInfosImpl());
            infos.setCompany(company);
            boat.addCompanyBoatInfos(infos);
        }
        SampleRow row = transaction.getDAO(SampleRow.class).create(new SampleRowImpl());
        row.setCompany(company);
        Contact contact = transaction.getDAO(Contact.class).create(new ContactImpl());
        contact.setBoat(active);
        contact.setState(ContactState.BOARDING_DONE.name());
        contact.setBoardingDate(new Date());
        row.addContact(contact);
        // Committed before the queries so that the finders read the stored rows.
        transaction.commitTransaction();

        System.out.println("Found by name Korrigan: " + boatDAO.findByName("Korrigan").getName());
        // A TreeSet prints the names sorted, whatever order the query returns them in.
        TreeSet<String> names = new TreeSet<String>();
        for (Boat boat : boatDAO.findAllContainsCompany(company)) {
            names.add(boat.getName());
        }
        System.out.println("Found by company " + company.getName() + ": " + names);
        for (Boat boat : Arrays.asList(active, inactive)) {
            // getCompanyBoatInfos(company) finds the infos added in the loop above for each boat.
            System.out.println(boat.getName() + ": canCreateContact " + boat.canCreateContact(company)
                    + ", getNbBoarding " + boat.getCompanyBoatInfos(company).getNbBoarding(new Date()));
        }
        // The context is closed without committing again after the queries.
        transaction.closeContext();
    }

}
