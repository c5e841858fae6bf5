/*
 * Models a sine wave with amplitude, frequency and phase: valueAt computes amp·sin(freq·x −
 * phase), and toString prints amplitude and frequency with at most three decimals.
 */
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class Wave{
  private double amp, freq, phase;
  /**
   * The formatter is static and shared, so every constructor call sets it up again the same way.
   */
  private static DecimalFormat df = new DecimalFormat();
  private static DecimalFormatSymbols dfs = new DecimalFormatSymbols();
  
  public Wave(double amp, double freq, double phase){
    this.amp = amp;
    this.freq = freq;
    this.phase = phase;
    df.setMaximumFractionDigits(3);
    dfs.setDecimalSeparator('.');
    df.setDecimalFormatSymbols(dfs);
  }
  
  public Wave(double amp, double freq){
    this(amp, freq, 0);
  }
  
  public double valueAt(double x){
    return amp*Math.sin(x*freq-phase);
  }
  public String toString(){
    return df.format(amp)+"sin("+
        df.format(freq)+"x)";
  }
}
