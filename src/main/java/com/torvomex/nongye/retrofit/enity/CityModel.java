/*
 * Wraps a status code, a message and a list of DataBean groups. Each DataBean keeps its Bean
 * entries in separate list fields named by single capital letters. Entries are reached only by
 * calling the getter for each letter, because no method iterates over all the groups. Every value
 * is stored and returned by reference, and nothing is validated.
 */
package com.torvomex.nongye.retrofit.enity;

import java.util.List;

public class CityModel {

    /**
     * Being a primitive int, code reads as 0 when it was never set, so an unset code cannot be
     * told apart from a real 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called. Callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has 22 list fields, for A–H, J–N, P–T and W–Z. There are no fields for I, O, U or V, so no
     * entry can be stored under those letters. Any letter group that was never set returns null
     * rather than an empty list.
     */
    public static class DataBean {
        private List<Bean> A;
        private List<Bean> B;
        private List<Bean> C;
        private List<Bean> D;
        private List<Bean> E;
        private List<Bean> F;
        private List<Bean> G;
        private List<Bean> H;
        private List<Bean> J;
        private List<Bean> K;
        private List<Bean> L;
        private List<Bean> M;
        private List<Bean> N;
        private List<Bean> P;
        private List<Bean> Q;
        private List<Bean> R;
        private List<Bean> S;
        private List<Bean> T;
        private List<Bean> W;
        private List<Bean> X;
        private List<Bean> Y;
        private List<Bean> Z;

        /**
         * This pair and the 21 like it below store and return the same list object without copying
         * it. Changes made through a returned list therefore show up in this DataBean.
         */
        public List<Bean> getA() {
            return A;
        }

        public void setA(List<Bean> a) {
            A = a;
        }

        public List<Bean> getB() {
            return B;
        }

        public void setB(List<Bean> b) {
            B = b;
        }

        public List<Bean> getC() {
            return C;
        }

        public void setC(List<Bean> c) {
            C = c;
        }

        public List<Bean> getD() {
            return D;
        }

        public void setD(List<Bean> d) {
            D = d;
        }

        public List<Bean> getE() {
            return E;
        }

        public void setE(List<Bean> e) {
            E = e;
        }

        public List<Bean> getF() {
            return F;
        }

        public void setF(List<Bean> f) {
            F = f;
        }

        public List<Bean> getG() {
            return G;
        }

        public void setG(List<Bean> g) {
            G = g;
        }

        public List<Bean> getH() {
            return H;
        }

        public void setH(List<Bean> h) {
            H = h;
        }

        public List<Bean> getJ() {
            return J;
        }

        public void setJ(List<Bean> j) {
            J = j;
        }

        public List<Bean> getK() {
            return K;
        }

        public void setK(List<Bean> k) {
            K = k;
        }

        public List<Bean> getL() {
            return L;
        }

        public void setL(List<Bean> l) {
            L = l;
        }

        public List<Bean> getM() {
            return M;
        }

        public void setM(List<Bean> m) {
            M = m;
        }

        public List<Bean> getN() {
            return N;
        }

        public void setN(List<Bean> n) {
            N = n;
        }

        public List<Bean> getP() {
            return P;
        }

        public void setP(List<Bean> p) {
            P = p;
        }

        public List<Bean> getQ() {
            return Q;
        }

        public void setQ(List<Bean> q) {
            Q = q;
        }

        public List<Bean> getR() {
            return R;
        }

        public void setR(List<Bean> r) {
            R = r;
        }

        public List<Bean> getS() {
            return S;
        }

        public void setS(List<Bean> s) {
            S = s;
        }

        public List<Bean> getT() {
            return T;
        }

        public void setT(List<Bean> t) {
            T = t;
        }

        public List<Bean> getW() {
            return W;
        }

        public void setW(List<Bean> w) {
            W = w;
        }

        public List<Bean> getX() {
            return X;
        }

        public void setX(List<Bean> x) {
            X = x;
        }

        public List<Bean> getY() {
            return Y;
        }

        public void setY(List<Bean> y) {
            Y = y;
        }

        public List<Bean> getZ() {
            return Z;
        }

        public void setZ(List<Bean> z) {
            Z = z;
        }

        /**
         * Holds one entry with id, name, pid and first_letter, all as Strings. Nothing here checks
         * that first_letter matches the DataBean field whose list holds the entry, so the two can
         * disagree.
         */
        public static class Bean {
            private String id;
            private String name;
            /**
             * Kept as text like id. No code in this class links a pid to any other Bean's id.
             */
            private String pid;
            private String first_letter;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getFirst_letter() {
                return first_letter;
            }

            public void setFirst_letter(String first_letter) {
                this.first_letter = first_letter;
            }
        }
    }
}
