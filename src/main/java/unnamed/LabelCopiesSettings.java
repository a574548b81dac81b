package unnamed;

/** Same number of copies for every selected product, labels */
final class LabelCopiesSettings implements CopiesSource {
    private int copies;

    LabelCopiesSettings(final int copies) {
        this.copies = copies;
    }

    @Override
    public final int getCopies(final ProductRow record) {
        // Every record gets the same count, whatever row is passed in.
        return copies;
    }

    @Override
    public final String getLabel() {
        return "";
    }
}
