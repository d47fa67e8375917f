/*
 * Saves two Visit objects through a MongoTemplate from MongoTemplateFactoryImpl, then prints the
 * raw documents of the visit collection and the same records mapped back to Visit. The
 * try-with-resources block closes the factory once both prints are done.
 */
import com.zennorel.mongodb.common.MongoTemplateFactory;
import com.zennorel.mongodb.common.MongoTemplateFactoryImpl;

import java.time.Instant;

import org.springframework.data.mongodb.core.MongoTemplate;

/**
 * Saves two visits with an Instant each, then prints them as MongoDB stores them and as read back.
 * Usage: Example [uri], the uri defaulting to localhost:27017.
 */
public class Example {
    public static class Visit {
        String id;
        Instant at;

        /**
         * Assigns the package-private fields directly and leaves the implicit no-argument
         * constructor in place.
         */
        static Visit of(final String id, final Instant at) {
            final Visit visit = new Visit();
            visit.id = id;
            visit.at = at;
            return visit;
        }

        @Override
        public String toString() {
            return "Visit{id=" + id + ", at=" + at + "}";
        }
    }

    public static void main(final String[] args) throws Exception {
        // A bare host:port with no scheme, the same form the factory test passes.
        final String uri = args.length > 0 ? args[0] : "localhost:27017";
        try (MongoTemplateFactory factory = new MongoTemplateFactoryImpl(uri, "example")) {
            final MongoTemplate template = factory.create();
            // The fixed instant prints the same way on every run, while Instant.now() differs each
            // time.
            template.save(Visit.of("first", Instant.parse("2024-01-02T03:04:05Z")));
            template.save(Visit.of("second", Instant.now()));

            System.out.println("Stored documents:");
            // Reads the raw documents and skips the template's converters, so this shows the
            // stored form.
            template.getCollection("visit").find().forEach(System.out::println);
            System.out.println("Read back:");
            // findAll maps each document back through the template's converters.
            template.findAll(Visit.class).forEach(System.out::println);
        }
    }
}
