// Stand-in for a MongoDB server, for running the example where none is installed: it serves
// mongo-java-server's in-memory backend on 127.0.0.1, port 27017 or the one given, until stopped.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerStandIn {
    public static void main(final String[] args) throws InterruptedException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        new MongoServer(new MemoryBackend()).bind("127.0.0.1", port);
        System.out.println("MongoDB stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
