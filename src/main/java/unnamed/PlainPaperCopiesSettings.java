package unnamed;

/** Same number of copies for every selected product, plain paper */
final class PlainPaperCopiesSettings implements CopiesSource {
    private int copies;

    PlainPaperCopiesSettings(final int copies) {
        this.copies = copies;
    }

    @Override
    public final int getCopies(ProductRow record) {
        // Every record gets the same count, whatever row is passed in.
        return copies;
    }

    @Override
    public final String getLabel() {
        return "Selectate";
    }
}
