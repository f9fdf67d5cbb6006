/*
 * Lists the available anti-patterns in a two-column tree of name and description, all under one
 * root category item, and reports which one the user picked. The names are read from the
 * "[antipatrones]" section of the resource antipatrones.pat. Each name is used as a key into the
 * language bundle for its label, as "descripcion" plus the name for its description, and
 * lowercased for its image path. A selection counts only when it is a child of the root, and that
 * check drives both canFlipToNextPage and the two getters. One returns the stored raw name and the
 * other returns its translated label.
 */
package com.jalvebex.diseno.lmmps.antipatronesMP.presentacion;

import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class PaginaDeAntiPatronesDisponibles extends WizardPage {
    Tree arbol = null;

    private Tree armarArbol(Composite padre) {
        Group GPerfil = new Group(padre, SWT.FLAT);
        GPerfil.setLayout(new GridLayout(1, false));
        GPerfil.setLayoutData(new GridData(GridData.FILL_BOTH));
        Composite c = new Composite(GPerfil, SWT.FLAT);
        c.setLayoutData(new GridData(GridData.FILL_BOTH));

        arbol = new Tree(c, SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);
        arbol.setHeaderVisible(true);
        arbol.setLinesVisible(true);
        TreeColumnLayout treeLayout = new TreeColumnLayout();

        TreeColumn c1 = new TreeColumn(arbol, SWT.LEFT);
        c1.setText(WizardDeAntiPatrones.idioma.getString("Nombre"));
        // Weights 40 and 60 split the width 40% to 60%, each column keeping at least 40 pixels and
        // staying resizable.
        treeLayout.setColumnData(c1, new ColumnWeightData(40, 40, true));

        TreeColumn c2 = new TreeColumn(arbol, SWT.LEFT);
        c2.setText(WizardDeAntiPatrones.idioma.getString("Descripcion"));
        treeLayout.setColumnData(c2, new ColumnWeightData(60, 40, true));

        // The column layout is set on the composite that holds only the tree, which is what
        // TreeColumnLayout needs.
        c.setLayout(treeLayout);
        return arbol;
    }

    // Carga en un archivo sectorizado con palabras claves los indicadores
    // perteneciente a la categoria.
    private String[] cargarCategoriaDeAntiPatronesIndicada(
            String propiedad, String archivo) {
        // A relative name resolves against the package of WizardDeAntiPatrones; if it is missing,
        // url is null and an empty array is returned.
        URL url = WizardDeAntiPatrones.class.getResource(archivo);
        List listaDeAntiPatrones = new ArrayList();
        if (url != null) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(
                        url.openStream()));
                String cad;
                // Each line equal to the section header starts collecting the following lines
                // until one starts with "[" or the file ends, so "[antipatrones]", "Blob",
                // "[otros]", "X" yields {"Blob"}. Blank lines inside a section are collected too.
                while ((cad = br.readLine()) != null) {
                    if (cad.equals(propiedad)) {
                        while ((cad = br.readLine()) != null
                                && !cad.startsWith("[")) {
                            listaDeAntiPatrones.add(cad);
                        }
                    }
                }
            } catch (IOException e) {

            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        String[] antiPatrones = new String[listaDeAntiPatrones.size()];
        listaDeAntiPatrones.toArray(antiPatrones);
        return antiPatrones;
    }
    
    private String[] getAntiPatrones(){
        return cargarCategoriaDeAntiPatronesIndicada("[antipatrones]","antipatrones.pat");
    }

    protected void poblarElArbol(TreeItem categoria,
            String[] perfiles) {
        for(int i = 0; i < perfiles.length; i++){
            TreeItem item = new TreeItem(categoria, SWT.NONE);
            String nombre = perfiles[i];
            item.setText(new String[] {
                    WizardDeAntiPatrones.idioma.getString(nombre),
                    WizardDeAntiPatrones.idioma.getString("descripcion"+nombre)});
            // The raw name is stored under "antipatron" so the getters can read it back regardless
            // of the displayed language.
            item.setData("antipatron", nombre);
            item.setImage(WizardDeAntiPatrones.album.getImagen("AIA_LMMPS_AntipatronesMP/"+nombre.toLowerCase()+".png"));            
        }
        
        // The page is marked complete once the tree is filled and again on each selection, while
        // moving forward is governed by canFlipToNextPage.
        setPageComplete(true);
        arbol.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                setPageComplete(true);
            }
        });
    }
    
    protected Tree cargarArbolDeAntiPatrones(Composite padre,
            Tree arbol) {
        // The tree is built only when null is passed, which createControl always does.
        if (arbol == null) {
            arbol = armarArbol(padre);
            TreeItem item = null;
            item = new TreeItem(arbol, SWT.NONE);
            
            item
                    .setText(WizardDeAntiPatrones.idioma.getString("Antipatrones"));
            // The root holds "categoria" rather than "antipatron" and has no parent item, so
            // seleccionValida rejects it.
            item.setData("categoria","antipatrones");
            item.setImage(WizardDeAntiPatrones.album.getImagen("AIA_LMMPS_AntipatronesMP/apmp.png"));
            poblarElArbol(item,getAntiPatrones());
            item.setExpanded(true);
        }
        return arbol;
    }

    public PaginaDeAntiPatronesDisponibles(String pageName) {
        super(pageName);
        setMessage(WizardDeAntiPatrones.idioma.getString("SeleccioneElAntiPatron"));
        setTitle(WizardDeAntiPatrones.idioma.getString("AntipatronesMP"));

    }
    
    public void createControl(Composite c) {

        Composite co = new Composite(c, SWT.FLAT);
        co.setLayout(new GridLayout());
        cargarArbolDeAntiPatrones(co, null);
        setControl(co);

    }
    
    private boolean seleccionValida() {
        TreeItem[] items = arbol.getSelection();
        // Only the first selected item is checked; it must have a parent item, so selecting the
        // root category fails.
        if (items != null && items.length > 0
                && items[0].getParentItem() != null) {
            return true;
        }
        return false;
    }
    
    public String getNombreDelPatronEscogidoConSuCategoria(){
        if (seleccionValida()) {
            return (String) arbol.getSelection()[0]
                    .getData("antipatron");
        }
        // Returns an empty string when no anti-pattern item is selected.
        return "";
    }
    
    public String getNombreDelPatronEscogido() {
        if (seleccionValida()) {
            // Returns the translated label rather than the raw name stored on the item.
            return WizardDeAntiPatrones.idioma.getString(
                    (String) arbol.getSelection()[0].getData("antipatron"));
        }
        return "";
    }

    public boolean canFlipToNextPage() {
        return seleccionValida();
    }

    public boolean estaActiva() {
        return this.isCurrentPage();
    }
}
