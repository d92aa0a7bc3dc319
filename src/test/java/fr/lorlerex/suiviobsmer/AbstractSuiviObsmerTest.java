/*
 * Base for the JUnit tests: a transaction is opened from the root context before each test and
 * closed after it. Helpers create entities through that transaction's DAOs, hand out unique
 * numbers and record what an entity's accept call visits.
 */
package fr.lorlerex.suiviobsmer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Each test runs in a transaction of the root context, on data that it creates through the DAOs.
 * The in-memory database is shared by all tests, so each test gives its data values of its own.
 */
public abstract class AbstractSuiviObsmerTest {

    /**
     * Shared by all test classes and atomic, so each unique() call returns a new value: the first
     * call returns 1001 and the next returns 1002.
     */
    private static final AtomicInteger lastValue = new AtomicInteger(1000);

    protected TopiaContextImplementor transaction;

    @Before
    public void beginTransaction() throws TopiaException {
        transaction = newTransaction();
    }

    @After
    public void closeTransaction() throws TopiaException {
        // Closes only a context that is still open, so a test that has already closed it does not
        // fail here.
        if (!transaction.isClosed()) {
            transaction.closeContext();
        }
    }

    protected static TopiaContextImplementor newTransaction() throws TopiaException {
        return (TopiaContextImplementor) SuiviObsmerContext.getTopiaRootContext().beginTransaction();
    }

    protected <E extends TopiaEntity> E create(Class<E> type, E entity) throws TopiaException {
        // Returns whatever the DAO's create returns, and tests keep using that object.
        return transaction.getDAO(type).create(entity);
    }

    protected static int unique() {
        return lastValue.incrementAndGet();
    }

    /**
     * What accept(visitor) visits, in order; a collection property is followed by "*".
     */
    protected static List<String> visits(TopiaEntity visited) throws TopiaException {
        List<String> visits = new ArrayList<String>();
        // Only the start, end and per-property visits are recorded. The indexed visit of each
        // collection element adds nothing, so a collection appears once, marked with its "*".
        visited.accept(new EntityVisitor() {
            public void start(TopiaEntity entity) {
                visits.add("start");
            }
            public void end(TopiaEntity entity) {
                visits.add("end");
            }
            public void visit(TopiaEntity entity, String propertyName, Class<?> type, Object value) {
                visits.add(propertyName);
            }
            public void visit(TopiaEntity entity, String propertyName, Class<?> collectionType, Class<?> type,
                              Object value) {
                visits.add(propertyName + "*");
            }
            public void visit(TopiaEntity entity, String propertyName, Class<?> collectionType, Class<?> type,
                              int index, Object value) {
            }
            public void clear() {
            }
        });
        return visits;
    }

}
