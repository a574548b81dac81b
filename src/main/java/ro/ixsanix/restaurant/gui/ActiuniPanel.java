/*
 * Builds a panel of action buttons in two titled groups stacked vertically: one row of export and
 * synchronisation buttons on top, and a grid of import and initialisation buttons below. All
 * layout happens in doStuff rather than the constructor, so the panel stays empty until doStuff
 * runs. Each button gets its own listener built with this panel, and some listeners receive it
 * twice as two separate arguments. The panel keeps no per-action state of its own, only the
 * RestLogic instance exposed through the static getLogic accessor, and refresh does nothing, so
 * the buttons are never rebuilt after setup.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ro.ixsanix.restaurant.logic.RestLogic;

import unnamed.BasePanel;
import unnamed.ExportPlatphormaListener;
import unnamed.ExportSagaDbfListener;
import unnamed.ExportSagaXmlListener;
import unnamed.ExportUiPathListener;
import unnamed.ExportWinMentorListener;
import unnamed.GenerareCarduriFidelitateListener;
import unnamed.ImportAssconListener;
import unnamed.ImportFacturiVanzareCielListener;
import unnamed.ImportIntrareMarfaCielListener;
import unnamed.ImportNessusListener;
import unnamed.ImportNiruriXmlListener;
import unnamed.ImportNoteListener;
import unnamed.ImportPersoaneJuridiceCielListener;
import unnamed.ImportPersoaneJuridiceCsvListener;
import unnamed.ImportProduseExcelListener;
import unnamed.ImportProduseFiniteCielListener;
import unnamed.ImportProduseFiniteMasterErpListener;
import unnamed.ImportProduseSiRetetarXlsListener;
import unnamed.ImportProduseSiRetetarXlsSeparateFisiereListener;
import unnamed.ImportProduseXmlListener;
import unnamed.ImportRetetarCsvListener;
import unnamed.ImportRetetarMasterErpListener;
import unnamed.ImportStocMagisterPeFurnizoriListener;
import unnamed.ImportTransferuriCielListener;
import unnamed.ImportWinmentorArticoleListener;
import unnamed.Initializable;
import unnamed.ModificaCodBareListener;
import unnamed.ModificaPreturiListener;

public class ActiuniPanel extends BasePanel implements Initializable {

	/**
	 * Obtained once at construction through RestLogic.get() and never reassigned; getLogic is the
	 * only way it leaves the class.
	 */
	private RestLogic logic = RestLogic.get();
	
	@Override
	public void doStuff() {
		// Final local alias for this panel, passed to every listener constructor below.
		final ActiuniPanel tp = this;
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);

		// Outer constraints use column 0 and grow in both directions; gridy is advanced between
		// the two groups, so the export group sits in row 0 and the import group in row 1, and
		// both share extra height equally because each has weighty 1.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		
		JPanel exportPanel = new JPanel(new GridBagLayout());
		{
			// Each group mutates its own constraints object between adds; this works because
			// GridBagLayout copies the constraints when a component is added, so later changes to
			// gridx or gridy do not move buttons already placed.
			GridBagConstraints gbc1 = new GridBagConstraints();
			gbc1.fill = GridBagConstraints.BOTH;
			gbc1.anchor = GridBagConstraints.CENTER;
			gbc1.insets = new Insets(2, 2, 2, 2);
			gbc1.weightx = 1;
			gbc1.weighty = 1;
			gbc1.gridx = 0;
			gbc1.gridy = 0;
			
			{
				// The column advances after each add, giving the six export buttons columns 0 to 5
				// of a single row.
				gbc1.gridx =0;
				gbc1.gridy =0;
				JButton exportWinMentor = new JButton("Export WinMentor");
				exportWinMentor.addActionListener(new ExportWinMentorListener(tp, tp));
				exportPanel.add(exportWinMentor, gbc1);
				gbc1.gridx++;
			}

			{
				JButton importProduseWinMentor = new JButton("Import Winmentor Articole");
				importProduseWinMentor.addActionListener(new ImportWinmentorArticoleListener(tp));
				exportPanel.add(importProduseWinMentor, gbc1);
				gbc1.gridx++;
			}

			
			{
				JButton exportPlatphormaButton = new JButton("Export Platphorma");
				exportPlatphormaButton.addActionListener(new ExportPlatphormaListener(tp, tp));
				exportPanel.add(exportPlatphormaButton, gbc1);
				gbc1.gridx++;
			}

			{
				JButton exportSaga = new JButton("Export Saga DBF ("+"NOU!!"+")");
				exportSaga.addActionListener(new ExportSagaDbfListener(tp));
				exportPanel.add(exportSaga, gbc1);
				gbc1.gridx++;
			}

			{
				JButton exportSagaXml = new JButton("Export Saga XML");
				exportSagaXml.addActionListener(new ExportSagaXmlListener(tp, tp));
				exportPanel.add(exportSagaXml, gbc1);
				gbc1.gridx++;
			}

			{
				// Last button of the export row, so the column is not advanced afterwards.
				JButton exportUiPath = new JButton("Export UiPath (Generic)");
				exportUiPath.addActionListener(new ExportUiPathListener(tp));
				exportPanel.add(exportUiPath, gbc1);
			}
			
			exportPanel.setBorder(new TitledBorder("Sincronizare programe contabile"));
		}
		
		add(exportPanel, gbc);
		
		// Moves the outer cursor to row 1 for the import group.
		gbc.gridy++;
		
		JPanel importPanel = new JPanel(new GridBagLayout());
		{
			// The import grid is five columns wide: after the fifth button of a row, gridx is
			// reset to 0 and gridy advanced, so rows 0 to 3 each hold five buttons and row 4 holds
			// one wide button.
			GridBagConstraints gbc1 = new GridBagConstraints();
			gbc1.fill = GridBagConstraints.BOTH;
			gbc1.anchor = GridBagConstraints.CENTER;
			gbc1.insets = new Insets(2, 2, 2, 2);
			gbc1.weightx = 1;
			gbc1.weighty = 1;
			gbc1.gridx = 0;
			gbc1.gridy = 0;
			
			{
				JButton importProduseXml = new JButton("Import produse xml");
				importProduseXml.addActionListener(new ImportProduseXmlListener(tp, tp));
				importPanel.add(importProduseXml, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importNote = new JButton("Import note");
				importNote.addActionListener(new ImportNoteListener(tp, tp));
				importPanel.add(importNote, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importProduseExcel = new JButton("Import produse excel");
				importProduseExcel.addActionListener(new ImportProduseExcelListener(tp, tp));
				importPanel.add(importProduseExcel, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importNiruriXml = new JButton("Import niruri xml");
				importNiruriXml.addActionListener(new ImportNiruriXmlListener(tp));
				importPanel.add(importNiruriXml, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importCarduriFidelitate = new JButton("Generare carduri fidelitate");
				importCarduriFidelitate.addActionListener(new GenerareCarduriFidelitateListener(tp));
				importPanel.add(importCarduriFidelitate, gbc1);
				// Row break after the fifth button, so the next button starts at column 0 of row
				// 1.
				gbc1.gridy++;
				gbc1.gridx=0;
			}
			{
				JButton modificaBareCode = new JButton("Modifica cod bare");
				modificaBareCode.addActionListener(new ModificaCodBareListener(tp));
				importPanel.add(modificaBareCode, gbc1);
				gbc1.gridx++;
			}
			{
				JButton modificaPreturi = new JButton("Modifica preturi");
				modificaPreturi.addActionListener(new ModificaPreturiListener(tp));
				importPanel.add(modificaPreturi, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importReteta = new JButton("Import retetar CSV");
				importReteta.addActionListener(new ImportRetetarCsvListener(tp));
				importPanel.add(importReteta, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importRetetaXlsSiProduse = new JButton("Import produse si retetar XLS");
				importRetetaXlsSiProduse.addActionListener(new ImportProduseSiRetetarXlsListener(tp));
				importPanel.add(importRetetaXlsSiProduse, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importPersoaneJuridiceCsv = new JButton("Import persoane juridice CSV");
				importPersoaneJuridiceCsv.addActionListener(new ImportPersoaneJuridiceCsvListener(tp));
				importPanel.add(importPersoaneJuridiceCsv, gbc1);
			}
			
			
			{
				// Row break after the persoane juridice CSV button; the five Ciel buttons fill row
				// 2.
				gbc1.gridx =0;
				gbc1.gridy++;
			}
			{
				JButton importPersoaneFiniteXsl = new JButton("Import produse finite Ciel");
				importPersoaneFiniteXsl.addActionListener(new ImportProduseFiniteCielListener(tp));
				importPanel.add(importPersoaneFiniteXsl, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importPersoaneJuridiceCielXls = new JButton("Import persoane juridice Ciel");
				importPersoaneJuridiceCielXls.addActionListener(new ImportPersoaneJuridiceCielListener(tp));
				importPanel.add(importPersoaneJuridiceCielXls, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importIntrareMarfaCielXls = new JButton("Import intrare marfa Ciel");
				importIntrareMarfaCielXls.addActionListener(new ImportIntrareMarfaCielListener(tp));
				importPanel.add(importIntrareMarfaCielXls, gbc1);
				gbc1.gridx++;
			}
			
			{
				JButton importFacturiVanzareCielXls = new JButton("Import facturi vanzare Ciel");
				importFacturiVanzareCielXls.addActionListener(new ImportFacturiVanzareCielListener(tp));
				importPanel.add(importFacturiVanzareCielXls, gbc1);
				gbc1.gridx++;
			}
			
			{
				JButton importTransferuriCielXls = new JButton("Import transferuri Ciel");
				importTransferuriCielXls.addActionListener(new ImportTransferuriCielListener(tp));
				importPanel.add(importTransferuriCielXls, gbc1);
			}
			
			{
				// Row break before the MasterERP, Magister, Nessus and ASSCON buttons on row 3.
				gbc1.gridy ++;
				gbc1.gridx =0;
			}
			{
				JButton importRetetarMasterErpXls = new JButton("Import retetar MasterERP");
				importRetetarMasterErpXls.addActionListener(new ImportRetetarMasterErpListener(tp, tp));
				importPanel.add(importRetetarMasterErpXls, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importProdusFiniteMasterErpXls = new JButton("Import produse finite MasterERP");
				importProdusFiniteMasterErpXls.addActionListener(new ImportProduseFiniteMasterErpListener(tp, tp));
				importPanel.add(importProdusFiniteMasterErpXls, gbc1);
				gbc1.gridx++;
			}
			
			
			{
				JButton importStockpeFurnizori = new JButton("Import Stoc Magister pe Furnizori");
				importStockpeFurnizori.addActionListener(new ImportStocMagisterPeFurnizoriListener(tp));
				importPanel.add(importStockpeFurnizori, gbc1);
				gbc1.gridx++;
			}

			{
				JButton importNessus = new JButton("Import Nessus");
				importNessus.addActionListener(new ImportNessusListener(tp));
				importPanel.add(importNessus, gbc1);
				gbc1.gridx++;
			}
			{
				JButton importAsscon = new JButton("Import ASSCON");
				importAsscon.addActionListener(new ImportAssconListener(tp));
				importPanel.add(importAsscon, gbc1);
			}

			
			
			{
				// Final row: gridwidth 3 makes the next button span columns 0 to 2, wider than the
				// single-column buttons above; gridwidth is not reset because nothing is added
				// after it.
				gbc1.gridx =0;
				gbc1.gridy++;
				gbc1.gridwidth=3;
			}
			{
				JButton importRetetaXlsSiProduseSeparate = new JButton("Import produse si retetar XLS - fisiere separate");
				importRetetaXlsSiProduseSeparate.addActionListener(new ImportProduseSiRetetarXlsSeparateFisiereListener(tp));
				importPanel.add(importRetetaXlsSiProduseSeparate, gbc1);
			}
			
			
			
			importPanel.setBorder(new TitledBorder("Operatiuni initializare"));
		}

		add(importPanel, gbc);
	}

	/**
	 * Has no body, so a refresh leaves the button layout exactly as doStuff built it.
	 */
	@Override
	public final void refresh() {
	
	}
	
	/**
	 * Static accessor that returns the panel's RestLogic field to any code holding a panel
	 * reference.
	 */
	public static RestLogic getLogic(ActiuniPanel ap) {
		return ap.logic;
	}
}
