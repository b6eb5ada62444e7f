package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's class-module base: each instance keeps its own BA.
 */
public interface B4AClass {
    boolean IsInitialized();

    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getBA() {
            return ba;
        }

        public BA getActivityBA() {
            BA a = ba == null ? null : ba.getActivityBA();
            return a != null ? a : ba;
        }
    }
}
