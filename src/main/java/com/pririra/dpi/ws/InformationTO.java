/*
 * Carries the data of the last card as the web method's answer. JAXB binds it field by field, so
 * every field below goes into the XML whether or not it has a getter. Its fields match DpiRecord's
 * text fields, photo and fingerprints, but it has no status list, so the card's status flags never
 * reach the answer. Fields are set one by one, and any field left unset stays null.
 */
package com.pririra.dpi.ws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The answer of the web method: the data of the last card read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InformationTO {
    /**
     * Because binding goes by field, renaming a field renames its XML element, and the two getters
     * below play no part in binding.
     */
    private String cui;
    private String nombre1;
    private String nombre2;
    private String apellido1;
    private String apellido2;
    private String apellidoDeCasada;
    private String genero;
    private String nacimientoMunicipio;
    private String nacimientoDepartamento;
    private String nacimientoPais;
    private String nacimientoFecha;
    private String fechaEmision;
    private String fechaVencimiento;
    private String estadoCivil;
    private String vecindadMunicipio;
    private String vecindadDepartamento;
    private String nacionalidad;
    private String sabeLeer;
    private String sabeEscribir;
    private String limitacionesFisicas;
    private String libro;
    private String folio;
    private String partida;
    private String profesion;
    private String cedulaNumero;
    private String cedulaMunicipio;
    private String cedulaDepartamento;
    private String oficialActivo;
    private String machineReadableZone;
    private String serialNumber;
    /**
     * By JAXB's default, a byte array is written as base64 text. A null field is left out, so a
     * card without a photo produces no foto element.
     */
    private byte[] foto;
    /**
     * Each array in the list becomes one repeated element. The field is null, not empty, when it
     * is never set.
     */
    private List<byte[]> fingerPrints;

    /**
     * Only cui and nombre1 have getters. The other fields can be set from Java but not read back.
     */
    public String getCui() {
        return cui;
    }

    public String getNombre1() {
        return nombre1;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }

    public void setNombre2(String nombre2) {
        this.nombre2 = nombre2;
    }

    public void setApellido1(String apellido1) {
        this.apellido1 = apellido1;
    }

    public void setApellido2(String apellido2) {
        this.apellido2 = apellido2;
    }

    public void setApellidoDeCasada(String apellidoDeCasada) {
        this.apellidoDeCasada = apellidoDeCasada;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public void setNacimientoMunicipio(String nacimientoMunicipio) {
        this.nacimientoMunicipio = nacimientoMunicipio;
    }

    public void setNacimientoDepartamento(String nacimientoDepartamento) {
        this.nacimientoDepartamento = nacimientoDepartamento;
    }

    public void setNacimientoPais(String nacimientoPais) {
        this.nacimientoPais = nacimientoPais;
    }

    public void setNacimientoFecha(String nacimientoFecha) {
        this.nacimientoFecha = nacimientoFecha;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setEstadoCivil(String estadoCivil) {
        this.estadoCivil = estadoCivil;
    }

    public void setVecindadMunicipio(String vecindadMunicipio) {
        this.vecindadMunicipio = vecindadMunicipio;
    }

    public void setVecindadDepartamento(String vecindadDepartamento) {
        this.vecindadDepartamento = vecindadDepartamento;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public void setSabeLeer(String sabeLeer) {
        this.sabeLeer = sabeLeer;
    }

    public void setSabeEscribir(String sabeEscribir) {
        this.sabeEscribir = sabeEscribir;
    }

    public void setLimitacionesFisicas(String limitacionesFisicas) {
        this.limitacionesFisicas = limitacionesFisicas;
    }

    public void setLibro(String libro) {
        this.libro = libro;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public void setPartida(String partida) {
        this.partida = partida;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public void setCedulaNumero(String cedulaNumero) {
        this.cedulaNumero = cedulaNumero;
    }

    public void setCedulaMunicipio(String cedulaMunicipio) {
        this.cedulaMunicipio = cedulaMunicipio;
    }

    public void setCedulaDepartamento(String cedulaDepartamento) {
        this.cedulaDepartamento = cedulaDepartamento;
    }

    public void setOficialActivo(String oficialActivo) {
        this.oficialActivo = oficialActivo;
    }

    public void setMachineReadableZone(String machineReadableZone) {
        this.machineReadableZone = machineReadableZone;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Keeps the given array itself, without a copy.
     */
    public void setFoto(byte[] foto) {
        this.foto = foto;
    }

    /**
     * Keeps the given list itself, so whatever the list holds when the answer is written is what
     * gets sent.
     */
    public void setFingerPrints(List<byte[]> fingerPrints) {
        this.fingerPrints = fingerPrints;
    }
}
