/*
 * Holds nine goal strengths and prints as its name.
 */
package solver;

/** A variable of the constraint solver with its goal strength at each of nine levels. */
public class SolverVariable {
    /**
     * Every slot starts at 0.0f, and the valid indexes are 0 to 8.
     */
    public final float[] goalStrengthVector = new float[9];
    private final String name;

    public SolverVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
