// Stand-in for Minecraft 1.7.10's NBTBase; NBTPrimitive holds any of the number tags.
package net.minecraft.nbt;

public abstract class NBTBase {

    public abstract byte func_74732_a();

    public static class NBTPrimitive extends NBTBase {

        private final byte id;
        private final Number value;

        /** id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double. */
        public NBTPrimitive(int id, Number value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override
        public byte func_74732_a() {
            return id;
        }

        public int func_150287_d() {
            return value.intValue();
        }

        public byte func_150290_f() {
            return value.byteValue();
        }

        public short func_150289_e() {
            return value.shortValue();
        }
    }
}
