/*
 * Shows the anti-pattern chosen on an earlier step by turning its name into a class name, loading
 * that class by reflection from the logica.antipatrones package and letting it draw itself into a
 * Group inside a scrolled composite. The caller sets the name first, then calls
 * desplegarAntiPatronEscogido, which relies on plantilla already existing, so createControl must
 * have run before it.
 */
package com.jalvebex.diseno.lmmps.antipatronesMP.presentacion;

import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;
import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class PaginaDeAntiPatronSeleccionado extends WizardPage {
    String nombreDelPatronEscogido;
    AntiPatron antiPatron;
    Group plantilla;
    
    public AntiPatron getAntiPatron(){
        return antiPatron;
    }
    
    public void setNombreDelAntiPatronEscogido(String nombreDelPatronEscogido) {
        this.nombreDelPatronEscogido = nombreDelPatronEscogido;
    }
    
    /**
     * Removes the first space and uppercases the letter right after it, then recurses until no
     * space is left, so "God class big" becomes "GodClassBig".
     */
    private String unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(String cad){
        if(cad.contains(" ")){
            int i=cad.indexOf(" ");
            cad = cad.substring(0, i) + cad.substring(i+1,i+2).toUpperCase() + cad.substring(i+2);
            return unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
        }
        return cad;
    }
    
    private String sacarNombre() {
        String cad=nombreDelPatronEscogido;
        // Only the first character is uppercased here, so "god class" becomes "God class", then
        // "GodClass" after joining.
        cad=cad.substring(0, 1).toUpperCase()+cad.substring(1);
        cad=unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
        return cad; 
    }
   
    // Instancia por reflexion la clase del antipatron a partir de su nombre
    private AntiPatron instanciarAntiPatron() {
        try {
            // The joined name must match a class in that package with a public no-argument
            // constructor, as newInstance requires.
            AntiPatron t = (AntiPatron) Class.forName("com.jalvebex.diseno.lmmps.antipatronesMP.logica.antipatrones."+sacarNombre()).newInstance();
            return t;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when any of the three caught exceptions occurs, after its stack trace is
        // printed, so the caller gets null and draws nothing.
        return null;
    }

    public PaginaDeAntiPatronSeleccionado(String pageName) {
        super(pageName);
        setDescription(WizardDeAntiPatrones.idioma.getString("Descripcion"));
        setMessage(WizardDeAntiPatrones.idioma.getString("SeleccioneElAntiPatron"));
        setTitle(WizardDeAntiPatrones.idioma.getString("AntipatronesMP"));
        }
    public void createControl(Composite c) {        
        ScrolledComposite sc =new ScrolledComposite(c, SWT.H_SCROLL| SWT.V_SCROLL);
        plantilla =new Group(sc,SWT.FLAT);
        
        sc.setContent(plantilla);
        // With both expand flags set, the group fills the viewport, and scroll bars appear only
        // when the area is below 200 by 250.
        sc.setMinSize(200, 250);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        
        setControl(sc);
    }
    
    private void liberarAnteriorLayout(){
        Control[] controles = plantilla.getChildren();
        for(int i = 0; i < controles.length; i++){
           controles[i].dispose();
        }
    }
    
    public void desplegarAntiPatronEscogido(){
       // Disposing the old children keeps widgets of a previously shown anti-pattern out of the
       // group.
       liberarAnteriorLayout();
       antiPatron = instanciarAntiPatron();
       if (antiPatron != null)
           antiPatron.desplegarAntiPatron(plantilla);
       // Relayout runs even when no anti-pattern was drawn, so the emptied group is refreshed.
       plantilla.layout();
       }
}
