package unnamed;

/** Receives the packets of the connection while it is the active listener. */
public interface PacketListener {
    void handlePacket(Packet packet);
}
