/*
 * Edits how one NIR line is split into child lines. The table shows the parent line, one
 * correction line and the child lines, and the form adds quantity to a child chosen by product,
 * magazine and acquisition price. Each add either grows a matching child or creates one copied
 * from the parent. It then sets the correction line to minus the sum of the child quantities and
 * recomputes VAT on both. The lines Vector is shared with NirLinesListPanel, which reads it on
 * every reloadData.
 */
package unnamed;

import java.util.List;
import java.util.Optional;
import java.util.Vector;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.PowerSearchStock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.prinezo.utils.noarch.Validators;

public final class NirLinesPanel extends JPanel {
    /**
     * Header names for the six columns; NirLinesTableModel returns cells in this same order.
     */
    String[] columns = new String[]{"Cod Bare", "Produs", "UM", "Cantitate", "Pret acz", "Magazie"};
    /**
     * Row order is parent first, correction line second, then the other child lines; the list
     * panel displays this Vector directly.
     */
    public Vector<NirEntryFull> lines;
    NirEntryFull parentNef, correctionNef;
    StockComboModel xStocksComboModel;
    ProductComboBox stocks;
    JComboBox<AddressExtraDetails> magazineCombo;
    JTextField cantitate, pretAcz;
    /**
     * Decimal places used both to display the acquisition price and to compare prices when looking
     * for an existing child line.
     */
    final int decimals = 6;
    AbstractListPanel listPanel;

    /**
     * Computes the line, sets the supplier VAT total to the purchase value times the factor
     * Rounding derives from the line's VAT rate, then computes again so the derived totals include
     * the new VAT.
     */
    private static void updateTva(NirEntryFull nef) {
        nef.compute();
        RubricRecord r = RubricDirectory.getInstance().findById(nef.getIdTva());
        nef.setTvaFurnizorTotal(nef.getValoareCumparare() * Rounding.rateFactor(r.rate));
        nef.compute();
    }

    public NirLinesPanel(final NirEntryFull parentNef, Vector<NirEntryFull> lines1) {
        super(new MigLayout("", "[][grow,fill][][][][][]", "[][][fill]"));
        this.xStocksComboModel = new StockComboModel(StockLogic.getInstance().getStocks());
        this.stocks = new ProductComboBox(xStocksComboModel);
        this.parentNef = parentNef;
        // A correction child already among the given lines is reused. Otherwise one is built from
        // a copy of the parent with zero quantity, number 1, the parent's barcode and a link to
        // the parent's internal number.
        Optional<NirEntryFull> found = lines1.stream().filter(NirEntryFull::isCorrectionChildLine).findFirst();
        if (found.isPresent()) {
            this.correctionNef = found.get();
        } else {
            this.correctionNef = (NirEntryFull) StringUtils.copyOf(parentNef);
            this.correctionNef.setCant(0D);
            this.correctionNef.setNrCrt(1);
            this.correctionNef.setCodBare(parentNef.getCodBare());
            this.correctionNef.setParentNrCrt(parentNef.getNrCrtInternal());
            this.correctionNef.setCorrectionChildLine(true);
            this.correctionNef.setChildLine(true);
            this.correctionNef.compute();
        }
        this.lines = new Vector<NirEntryFull>();
        this.lines.add(parentNef);
        this.lines.add(correctionNef);
        // Correction lines in lines1 are left out here, so only the one chosen above appears,
        // right after the parent.
        List<NirEntryFull> copyList = lines1.stream()
                .filter(nef -> !nef.isCorrectionChildLine())
                .collect(Collectors.toList());
        this.lines.addAll(copyList);
        listPanel = new NirLinesListPanel(this);
        add(new JLabel("Produs"), "");
        add(stocks, "span 6,grow,wrap");
        selectIngredientStock();
        add(new JLabel("Magazie"));
        magazineCombo = new JComboBox<>();
        // every magazie except the one of the parent line
        SharedHelpers.replaceItemsForCombo(magazineCombo, StockLogic.getInstance().getMagazii().stream()
                .filter(magazie -> parentNef.getIdMagazie() != magazie.id)
                .collect(Collectors.toList()), false);
        add(magazineCombo, "grow");
        add(new JLabel("Cantitate"));
        cantitate = new JTextField(4);
        cantitate.setText("");
        add(cantitate, "grow");
        add(new JLabel("Pret acz"));
        pretAcz = new JTextField(8);
        // The price field starts with the parent's acquisition price at six decimals.
        pretAcz.setText(StringUtils.formatDecimal(parentNef.getPpuc(), decimals));
        add(pretAcz, "grow");
        JButton addButton = new JButton("Adauga");
        addButton.addActionListener(e -> {
            // Falls back to the parent's product whenever SharedHelpers.anythingButAllSelected
            // returns false.
            if (!SharedHelpers.anythingButAllSelected(stocks)) {
                selectIngredientStock();
            }
            // An invalid quantity clears its field and takes focus; an invalid price is reset to
            // the parent's price. In both cases nothing is added.
            if (!Validators.correctDouble(cantitate.getText())) {
                cantitate.setText("");
                cantitate.requestFocus();
                return;
            }
            if (!Validators.correctDouble(pretAcz.getText())) {
                pretAcz.setText(StringUtils.formatDecimal(parentNef.getPpuc(), decimals));
                pretAcz.requestFocus();
                return;
            }
            final Vector<NirEntryFull> lines = this.lines;
            final AddressExtraDetails magazia = (AddressExtraDetails) magazineCombo.getSelectedItem();
            final double cant = Double.parseDouble(cantitate.getText());
            final double ppuc = Double.parseDouble(pretAcz.getText());
            PowerSearchStock stock = (PowerSearchStock) stocks.getSelectedItem();
            final int idIngredient = stock.getId();

            // A line matches only when its product id, magazine id and price all agree with the
            // input, with both prices rounded by Rounding to six decimals.
            Predicate<NirEntryFull> predicate = (NirEntryFull nef) -> {
                return nef.getIngredientId() == idIngredient
                        && nef.getIdMagazie() == magazia.id
                        && Rounding.round(nef.getPpuc(), decimals)
                        == Rounding.round(ppuc, decimals);
            };
            NirEntryFull tmpNewOrExistingNef;
            Optional<NirEntryFull> existing = lines.stream().filter(predicate).findFirst();
            if (existing.isPresent()) {
                tmpNewOrExistingNef = existing.get();
            } else {
                // A new child is a copy of the parent, linked back to it. It gets the chosen
                // product and that product's barcode (empty when the product is not found in the
                // cache), zero quantity, the entered price and magazine, and is marked as a plain
                // child rather than a correction.
                tmpNewOrExistingNef = (NirEntryFull) StringUtils.copyOf(parentNef);
                tmpNewOrExistingNef.setParentNrCrt(parentNef.getNrCrtInternal());
                Product p = (Product) ObjectCache.getInstance().getOrLoad(CacheKeys.PRODUCT, idIngredient);
                if (p != null) {
                    tmpNewOrExistingNef.setCodBare(ComparatorUtil.getInstance().findBarcode(p.getId()));
                } else {
                    tmpNewOrExistingNef.setCodBare("");
                }
                tmpNewOrExistingNef.setCant(0D);
                tmpNewOrExistingNef.setIngredientId(idIngredient);
                tmpNewOrExistingNef.setDenumireProdus(stock.getLabel());
                tmpNewOrExistingNef.setPpuc(ppuc);
                tmpNewOrExistingNef.setMagazie(magazia.name);
                tmpNewOrExistingNef.setIdMagazie(magazia.id);
                tmpNewOrExistingNef.setChildLine(true);
                tmpNewOrExistingNef.setCorrectionChildLine(false);
                lines.add(tmpNewOrExistingNef);
            }
            final NirEntryFull nef = tmpNewOrExistingNef;
            // Quantities accumulate: adding 2 and then 3 units with the same product, magazine and
            // price leaves one child line with quantity 5.
            nef.setCant(nef.getCant() + cant);
            updateTva(nef);
            listPanel.reloadData();
            // Only child lines that are not the correction line are summed. With children of 5 and
            // 3 the correction becomes -8, so the children and the correction cancel out.
            double parentCant = 0D;
            for (NirEntryFull nef1 : lines) {
                if (nef1.isChildLine() && !nef1.isCorrectionChildLine()) {
                    parentCant += nef1.getCant();
                }
            }
            correctionNef.setCant(-parentCant);
            updateTva(correctionNef);

            listPanel.reloadData();
            // Only the quantity is cleared; the product, magazine and price stay set for the next
            // add.
            cantitate.setText("");
            magazineCombo.requestFocus();
        });
        add(addButton, "grow,wrap");
        add(listPanel, "span 7,grow,wrap");
        // The list panel is initialized only after it has been added to this panel, and is then
        // filled once from lines.
        listPanel.doStuff();
        listPanel.reloadData();
    }

    /**
     * Selects in the product combo the stock entry that StockLogic finds for the parent line's
     * ingredient id.
     */
    private void selectIngredientStock() {
        int id = parentNef.getIngredientId();
        PowerSearchStock stock = StockLogic.getInstance().findByIngredientId(id);
        stocks.setSelectedItem(stock);
    }
}
