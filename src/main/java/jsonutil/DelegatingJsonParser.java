package jsonutil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Parser that passes all calls on to a delegate parser.
 */
public class DelegatingJsonParser
        extends U3.f_2
{
    /**
     * Delegate object that method calls are delegated to.
     */
    public U3.f_2 delegate;

    /**
     * delegate starts null; every forwarding call throws NullPointerException until it is
     * assigned.
     */
    public DelegatingJsonParser() {
    }

    @Override
    public boolean s0() {
        return delegate.s0();
    }

    @Override
    public U3.e_2 f0() {
        return delegate.f0();
    }

    @Override
    public U3.i_2 n() {
        return delegate.n();
    }

    @Override
    public U3.g_2 Q() { return delegate.Q(); }

    @Override
    public U3.h_2 q() {
        return delegate.q();
    }

    @Override
    @Deprecated
    public int r()
    {
        return delegate.r();
    }

    @Override
    public String f() {
        return delegate.f();
    }

    @Override
    public U3.e_2 o() {
        return delegate.o();
    }

    @Override
    public boolean a()
    {
        return delegate.a();
    }

    @Override
    public boolean c()
    {
        return delegate.c();
    }

    @Override
    public boolean B0() {
        return delegate.B0();
    }

    @Override
    public boolean D0() {
        return delegate.D0();
    }

    @Override
    public boolean F0() {
        return delegate.F0();
    }

    @Override
    public boolean x0() {
        return delegate.x0();
    }

    @Override
    public boolean w0() {
        return delegate.w0();
    }

    @Override
    public boolean r0() {
        return delegate.r0();
    }

    @Override
    public boolean v0(U3.h_2 token) {
        return delegate.v0(token);
    }

    @Override
    public String n0() {
        return delegate.n0();
    }

    @Override
    public String p() {
        return delegate.p();
    }

    @Override
    public String q0() {
        return delegate.q0();
    }

    @Override
    public Object y() {
        return delegate.y();
    }

    @Override
    public int E() {
        return delegate.E();
    }

    @Override
    public int h() {
        return delegate.h();
    }

    @Override
    public long H() {
        return delegate.H();
    }

    @Override
    public BigInteger i() {
        return delegate.i();
    }

    @Override
    public float z() {
        return delegate.z();
    }

    @Override
    public double w() {
        return delegate.w();
    }

    @Override
    public BigDecimal t() {
        return delegate.t();
    }

    @Override
    public String Y() {
        return delegate.Y();
    }

    @Override
    public int e0() {
        return delegate.e0();
    }

    @Override
    public int h0() {
        return delegate.h0();
    }

    @Override
    public int d0() {
        return delegate.d0();
    }

    @Override
    public char[] a0() {
        return delegate.a0();
    }

    @Override
    public byte[] j(U3.a_2 bv) {
        return delegate.j(bv);
    }

    /**
     * Output goes to out through the delegate; any IOException passes through unchanged.
     */
    @Override
    public int M0(U3.a_2 base64variant, s4.h_2 out) throws IOException {
        return delegate.M0(base64variant, out);
    }

    @Override
    public short U() {
        return delegate.U();
    }

    @Override
    public byte m() {
        return delegate.m();
    }

    @Override
    public Number K() {
        return delegate.K();
    }

    @Override
    public Number L() {
        return delegate.L();
    }

    @Override
    public U3.f_2.b_2 I() {
        return delegate.I();
    }

    @Override
    public Object O() {
        return delegate.O();
    }

    @Override
    public long m0() {
        return delegate.m0();
    }

    @Override
    public long l0() {
        return delegate.l0();
    }

    @Override
    public int j0() {
        return delegate.j0();
    }

    @Override
    public U3.h_2 J0() {
        return delegate.J0();
    }

    @Override
    public boolean N0() {
        return delegate.N0();
    }

    @Override
    public FeatureSet<U3.l_2> R() { return delegate.R(); }

    @Override
    public void K0(int feature, int state) {
        // Feature state is changed on the delegate itself, so every other holder of that parser
        // sees the change.
        delegate.K0(feature, state);
    }

    @Override
    public void L0(int feature, int mask) {
        delegate.L0(feature, mask);
    }

    @Override
    public U3.h_2 g() {
        return delegate.g();
    }

    @Override
    public Object g0() {
        return delegate.g0();
    }

    @Override
    public void O0(Object ob) {
        // Stored on the delegate, so a later delegate swap does not carry this value along.
        delegate.O0(ob);
    }

    @Override
    public void e() {
        // Acts on the delegate's state only; this wrapper keeps no state of its own to reset.
        delegate.e();
    }

    @Override
    @Deprecated
    public U3.f_2 P0(int maxDepth) {
        // The delegate's result is dropped and this is returned, so chained calls stay on the
        // wrapper.
        delegate.P0(maxDepth);
        return this;
    }
}
