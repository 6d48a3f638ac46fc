package app.achievement;

/**
 * Gives access to the serializer for CounterState; serializer() returns
 * AchiParamSerializer.INSTANCE.
 */
public final class CounterSerializerCompanion {
    public final U8.a_2 serializer() {
        return AchiParamSerializer.INSTANCE;
    }
}
