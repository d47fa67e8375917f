/*
 * Each test runs against a fresh in-memory mongo-java-server. The tests check that the factory's
 * template stores an Instant as ISO-8601 text, that create returns one cached template, and that
 * closing the factory cuts off the server. They also check that credentials are masked in the log
 * and that a mongodb+srv URI reaches the driver unchanged.
 */
package com.zennorel.mongodb.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mongodb.MongoConfigurationException;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.data.mongodb.core.MongoTemplate;

public class MongoTemplateFactoryImplTest {
    /**
     * Spring Data maps the field named id to _id and stores Event in the collection named event.
     */
    static class Event {
        String id;
        Instant at;
    }

    private MongoServer server;
    private String hostAndPort;

    @Before
    public void startServer() {
        server = new MongoServer(new MemoryBackend());
        // Port 0 lets the operating system pick a free port, which is read back, so tests never
        // clash over a fixed port.
        server.bind("127.0.0.1", 0);
        hostAndPort = "127.0.0.1:" + server.getLocalAddress().getPort();
    }

    @After
    public void stopServer() {
        server.shutdownNow();
    }

    @Test
    public void templateStoresInstantsAsIso8601Text() throws Exception {
        final MongoTemplateFactoryImpl factory = new MongoTemplateFactoryImpl(hostAndPort, "test");
        final MongoTemplate template = factory.create();
        final Event event = new Event();
        event.id = "e1";
        event.at = Instant.parse("2021-03-04T05:06:07.123Z");

        template.save(event);

        // The raw read bypasses the converters, so it sees the stored string and not a date.
        assertEquals("2021-03-04T05:06:07.123Z", template.getCollection("event").findOne().get("at"));
        assertEquals(event.at, template.findById("e1", Event.class).at);
        // A second create call must return the very same template.
        assertSame(template, factory.create());

        // After close, the test expects any use of the template to throw IllegalStateException
        // from the closed client.
        factory.close();
        try {
            template.findById("e1", Event.class);
            fail("a closed factory's template should not reach the server");
        } catch (IllegalStateException expected) {
            // the client is closed
        }
    }

    @Test
    public void credentialsAreMaskedInTheLog() throws Exception {
        final PrintStream err = System.err;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures everything written to System.err; the finally block restores the old stream
        // even if create throws.
        System.setErr(new PrintStream(log, true));
        try (MongoTemplateFactoryImpl factory = new MongoTemplateFactoryImpl("user:secret@" + hostAndPort, "test")) {
            factory.create();
        } finally {
            System.setErr(err);
        }

        // The user:secret part before @ must appear as *** in the log.
        assertTrue(log.toString().contains("uri=***@" + hostAndPort));
        assertFalse(log.toString().contains("secret"));
    }

    @Test
    public void srvUriIsPassedOnWithoutAnotherPrefix() throws Exception {
        try (MongoTemplateFactoryImpl factory = new MongoTemplateFactoryImpl("mongodb+srv://cluster0.example.invalid/", "test")) {
            factory.create();
            fail("the reserved .invalid domain has no SRV record");
        } catch (MongoConfigurationException expected) {
            assertTrue(expected.getMessage().contains("cluster0.example.invalid"));
        }
    }
}
